// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.common;

public enum ServiceType {
    ST_MEETING, ST_CASTLINE, ST_TRAINING
}
