// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * One open tab of the in-app browser.
 */
public class BrowserMultiWindow extends BrowserRecord {
}
