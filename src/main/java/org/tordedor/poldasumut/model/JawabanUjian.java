package org.tordedor.poldasumut.model;

/**
 * Element type of an exam answer list; it has no members yet.
 */
public class JawabanUjian {
}
