/*
 * Declares an empty class with no fields or methods.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

class PlaceholderHolder {

}
