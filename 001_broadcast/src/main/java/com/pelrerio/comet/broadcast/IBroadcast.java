/*
 * Marker interface with no members; BroadcastMessage implements it.
 */
package com.pelrerio.comet.broadcast;

public interface IBroadcast {

}
