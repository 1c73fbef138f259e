// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {
    void onProcessDefinition(HashMap<Integer, String> definitionMap);

    void onProcessException(HuodeException e);
}
