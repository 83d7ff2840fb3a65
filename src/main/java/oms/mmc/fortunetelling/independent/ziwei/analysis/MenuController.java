/*
 * Lets a fragment open, close and query a slide menu that it does not own.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

public interface MenuController {
	
	void openMenu();
	
	void closeMenu();

	boolean isMenuOpen();

}
