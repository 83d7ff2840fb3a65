/*
 * Declares a class with no fields or methods of its own.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

class EmptyHolder {
}
