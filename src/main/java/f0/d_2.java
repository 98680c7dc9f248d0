/*
 * Exposes c_2, z_2, r_2 and float constants set by field initializers, which run in the order they
 * are written. Because of the chain b, c, d, a() returns c_2.Primary.
 */
package f0;

public final class d_2 {
   public static final d_2 a = new d_2();
   private static final c_2 b = c_2.Primary;
   private static final c_2 c = d_2.b;
   private static final c_2 d = d_2.c;
   private static final z_2 e = z_2.LabelLarge;
   private static final c_2 f = d_2.d;
   private static final c_2 g = c_2.Surface;
   /**
    * h reads f_2.a.d(), which returns f_2's field e, built from 6.0. This makes f_2 load while d_2
    * is being initialized.
    */
   private static final float h = f_2.a.d();
   private static final r_2 i = r_2.CornerExtraLarge;
   private static final c_2 j = c_2.SurfaceTint;
   private static final c_2 k = c_2.OnSurface;
   private static final z_2 l = z_2.HeadlineSmall;
   private static final c_2 m = c_2.OnSurfaceVariant;
   private static final z_2 n = z_2.BodyMedium;
   private static final c_2 o = c_2.Secondary;
   private static final float p = e2.h_2.k((float) 24.0);

   private d_2() {
   }

   public final c_2 a() {
      return d;
   }

   public final z_2 b() {
      return e;
   }

   public final c_2 c() {
      return g;
   }

   public final float d() {
      return h;
   }

   public final r_2 e() {
      return i;
   }

   public final c_2 f() {
      return k;
   }

   public final z_2 g() {
      return l;
   }

   public final c_2 h() {
      return o;
   }

   public final c_2 i() {
      return m;
   }

   public final z_2 j() {
      return n;
   }
}
