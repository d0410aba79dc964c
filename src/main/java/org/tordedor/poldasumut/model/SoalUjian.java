package org.tordedor.poldasumut.model;

/**
 * Element type of an exam question list; it has no members yet.
 */
public class SoalUjian {
}
