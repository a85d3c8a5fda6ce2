// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * One page the browser user starred.
 */
public class BrowserFavorite extends BrowserRecord {
}
