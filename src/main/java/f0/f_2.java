/*
 * Holds float constants from e2.h_2.k of 0, 1, 3, 6, 8 and 12 on the shared instance a. Accessor
 * names run one letter behind field names, so a() returns b and e() returns f.
 */
package f0;

public final class f_2 {
   public static final f_2 a = new f_2();
   private static final float b;
   private static final float c;
   private static final float d;
   private static final float e;
   private static final float f;
   private static final float g;

   private f_2() {
   }

   public final float a() {
      return b;
   }

   public final float b() {
      return c;
   }

   public final float c() {
      return d;
   }

   /**
    * Returns e, built from 6.0. d_2 reads this value for its field h.
    */
   public final float d() {
      return e;
   }

   public final float e() {
      return f;
   }

   static {
      b = e2.h_2.k((float) 0.0);
      c = e2.h_2.k((float) 1.0);
      d = e2.h_2.k((float) 3.0);
      e = e2.h_2.k((float) 6.0);
      f = e2.h_2.k((float) 8.0);
      g = e2.h_2.k((float) 12.0);
   }
}
