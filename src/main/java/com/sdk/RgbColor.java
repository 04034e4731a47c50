/*
 * Immutable colour made of three channels from 0 to 255, built either from a packed 0xRRGGBB int
 * or from separate values, and compared by value.
 */
package com.sdk;

public final class RgbColor {
   public final short red;
   public final short green;
   public final short blue;

   public RgbColor(int rgb) {
      // Shifts and masks each byte: 0x336699 gives red 51, green 102 and blue 153, and the top
      // byte is dropped.
      this.red = (short)(rgb >> 16 & 255);
      this.green = (short)(rgb >> 8 & 255);
      this.blue = (short)(rgb & 255);
   }

   public RgbColor(int r, int g, int b) {
      // Only the low 8 bits are kept, so 256 becomes 0 and -1 becomes 255.
      this.red = (short)(r & 255);
      this.green = (short)(g & 255);
      this.blue = (short)(b & 255);
   }

   public final boolean equals(Object o) {
      boolean isEqual = true;
      if(o != this) {
         if(!(o instanceof RgbColor)) {
            isEqual = false;
         } else {
            RgbColor other = (RgbColor)o;
            if(other.red != this.red || other.green != this.green || other.blue != this.blue) {
               isEqual = false;
            }
         }
      }

      return isEqual;
   }

   public final String toString() {
      return "ZLColor(" + String.valueOf(this.red) + ", " + String.valueOf(this.green) + ", " + String.valueOf(this.blue) + ")";
   }

   public final int hashCode() {
      // Rebuilds the packed 0xRRGGBB value, so equal colours get equal hashes and distinct colours
      // never collide.
      return (this.red << 16) + (this.green << 8) + this.blue;
   }
}
