// Stand-in for the APlayer native player's Java side (com.veltato): the marker of an external reader the native
// player pulls its bytes through. The player stand-in opens its sources itself and never uses one.
package com.veltato.io;

public interface ExtIOBase {
}
