/*
 * An empty package-private class with no fields or methods.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

class EmptyPlaceholder {
}
