// Stand-in for Minecraft's RecipeBookPage.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

public class RecipeBookPage {
	private List<RecipeCollection> collections = List.of();
	/**
	 * The resetPage flag is ignored.
	 */
	public void updateCollections(List<RecipeCollection> collections, boolean resetPage) { this.collections = collections; }
	public List<RecipeCollection> collections() { return collections; }
}
