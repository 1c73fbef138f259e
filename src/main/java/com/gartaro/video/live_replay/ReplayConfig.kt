/*
 * Declares ReplayConfig, an empty class with no members or state.
 */
package com.gartaro.video.live_replay

class ReplayConfig {

}
