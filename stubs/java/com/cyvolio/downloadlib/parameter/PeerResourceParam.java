// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.parameter;

/** A peer source offered to a task; no peer network exists here. */
public class PeerResourceParam {
}
