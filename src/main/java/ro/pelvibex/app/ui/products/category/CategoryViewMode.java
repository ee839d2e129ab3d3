/*
 * Two modes, SEARCH_VIEW and GRID_VIEW, each carrying a fixed string that getValue returns.
 */
package ro.pelvibex.app.ui.products.category;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum CategoryViewMode {
   SEARCH_VIEW("searchView"),
   GRID_VIEW("gridView");

   /**
    * Built from values(), so it lists the constants in declaration order: SEARCH_VIEW, then
    * GRID_VIEW.
    */
   private static final EnumEntries<CategoryViewMode> entries = EnumEntriesKt.enumEntries(values());

   private final String value;

   CategoryViewMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
