// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * One page visited in the browser.
 */
public class BrowserHistory extends BrowserRecord {
}
