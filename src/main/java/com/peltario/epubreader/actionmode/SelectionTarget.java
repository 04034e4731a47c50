package com.peltario.epubreader.actionmode;

/**
 * The selection target.
 */
public interface SelectionTarget {
}
