// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.proguard;

public class TaskExtension {
    /** An optional task entry loaded by name. */
    public interface Entry {
    }
}
