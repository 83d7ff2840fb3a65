package oms.mmc.fortunetelling.independent.ziwei.chart2;

/**
 * One star. The star map holds one template per id; the factory places copies of them, so each
 * chart owns its stars.
 */
public class Star implements Comparable<Star> {
   private final int id;
   String name;
   // 0 紫微系主星, 1 天府系主星, 2 四化, 3 六吉六煞与禄存天马, 4 杂曜与流曜
   private final int level;
   // 6 吉, 7 凶, 0 其他
   private final int role;
   // The other star of a pair such as 左辅/右弼, or -1.
   private final int targetId;
   private String displayName;
   private boolean combined;
   // Branch of the palace the star sits in.
   int palaceIndex = -1;
   // Index into ziwei_plug_wangdu, or -1 for a star with no brightness.
   int brightness = -1;
   String brightnessName;
   // The transformation this star takes in its chart.
   Star siHuaStar;

   public Star(int id, String name, int level, int role, int targetId) {
      this.id = id;
      this.name = name;
      this.displayName = name;
      this.level = level;
      this.role = role;
      this.targetId = targetId;
   }

   public Star copy() {
      Star star = new Star(this.id, this.name, this.level, this.role, this.targetId);
      star.displayName = this.displayName;
      star.combined = this.combined;
      star.palaceIndex = this.palaceIndex;
      star.brightness = this.brightness;
      star.brightnessName = this.brightnessName;
      star.siHuaStar = this.siHuaStar;
      return star;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public int getLevel() {
      return this.level;
   }

   public int getRole() {
      return this.role;
   }

   public int getTargetId() {
      return this.targetId;
   }

   public boolean isCombined() {
      return this.combined;
   }

   public void setCombined(boolean combined) {
      this.combined = combined;
   }

   public int getPalaceIndex() {
      return this.palaceIndex;
   }

   public void setPalaceIndex(int palaceIndex) {
      this.palaceIndex = palaceIndex;
   }

   public int getBrightness() {
      return this.brightness;
   }

   public String getLevelName() {
      return this.brightnessName;
   }

   public Star getHua() {
      return this.siHuaStar;
   }

   // Stars sort by id, so the main stars come first.
   public int compareTo(Star other) {
      return Integer.compare(this.id, other.id);
   }
}
