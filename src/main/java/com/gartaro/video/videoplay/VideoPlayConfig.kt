/*
 * Declares VideoPlayConfig, a class with no members, constructor arguments or state.
 */
package com.gartaro.video.videoplay

class VideoPlayConfig {
}
