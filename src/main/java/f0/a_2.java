/*
 * Holds static constants on the shared instance a: floats from e2.h_2.k of 18, 2, 0 and 40, c_2
 * color roles, one w.f_2 from w.g_2.c and the r_2 value CornerFull. Many fields are copies of
 * earlier ones, so a value is found by following its chain back to the source. Only six fields are
 * exposed, through a() to f().
 */
package f0;

public final class a_2 {
   public static final a_2 a = new a_2();
   private static final float b;
   private static final w.f_2 c;
   private static final float d;
   private static final float e;
   private static final c_2 f;
   private static final c_2 g;
   private static final float h;
   private static final c_2 i;
   private static final c_2 j;
   private static final c_2 k;
   private static final c_2 l;
   private static final float m;
   private static final c_2 n;
   private static final c_2 o;
   private static final float p;
   private static final c_2 q;
   private static final c_2 r;
   private static final c_2 s;
   private static final float t;
   private static final c_2 u;
   private static final c_2 v;
   private static final float w_3;
   private static final c_2 x;
   private static final c_2 y;
   private static final float z;
   private static final c_2 A;
   private static final float B;
   private static final c_2 C;
   private static final c_2 D;
   private static final float E;
   private static final r_2 F;
   private static final float G;
   private static final c_2 H;
   private static final float I;
   private static final c_2 J;
   private static final float K;
   private static final c_2 L;
   private static final float M;
   private static final c_2 N;
   private static final c_2 O;
   private static final float P;
   private static final c_2 Q;
   private static final float R;
   private static final c_2 S;
   private static final float T;
   private static final c_2 U;
   private static final float V;
   private static final c_2 W;
   private static final float X;

   private a_2() {
   }

   /**
    * Returns f, which is set to c_2.Primary.
    */
   public final c_2 a() {
      return f;
   }

   public final c_2 b() {
      return g;
   }

   /**
    * Returns A, which follows the chain A = y = v and so is c_2.OnPrimary.
    */
   public final c_2 c() {
      return A;
   }

   /**
    * Returns G, the only value built from 40.0.
    */
   public final float d() {
      return G;
   }

   /**
    * Returns H, which equals g and so is c_2.OnSurface.
    */
   public final c_2 e() {
      return H;
   }

   /**
    * Returns U, set directly to c_2.OnSurfaceVariant.
    */
   public final c_2 f() {
      return U;
   }

   static {
      float size18 = (float) 18.0;
      b = e2.h_2.k(size18);
      float size2 = (float) 2.0;
      c = w.g_2.c(e2.h_2.k(size2));
      d = e2.h_2.k(size18);
      e = e2.h_2.k(size18);
      f = c_2.Primary;
      g = c_2.OnSurface;
      float size0 = (float) 0.0;
      h = e2.h_2.k(size0);
      i = c_2.Surface;
      j = c_2.Error;
      // From here on, many fields copy earlier ones. Each source must be assigned above its copy,
      // because Java rejects reading a blank final static field by simple name before it is
      // assigned.
      k = j;
      l = c_2.OnError;
      m = e2.h_2.k(size0);
      n = k;
      o = l;
      p = e2.h_2.k(size0);
      q = o;
      r = n;
      s = q;
      t = e2.h_2.k(size0);
      u = f;
      v = c_2.OnPrimary;
      w_3 = e2.h_2.k(size0);
      x = u;
      y = v;
      z = e2.h_2.k(size0);
      A = y;
      B = e2.h_2.k(size0);
      C = x;
      D = A;
      E = e2.h_2.k(size0);
      F = r_2.CornerFull;
      G = e2.h_2.k((float) 40.0);
      H = g;
      I = e2.h_2.k(size2);
      J = r;
      K = e2.h_2.k(size2);
      L = J;
      M = e2.h_2.k(size2);
      N = L;
      O = N;
      P = e2.h_2.k(size2);
      Q = H;
      R = e2.h_2.k(size2);
      S = Q;
      T = e2.h_2.k(size2);
      U = c_2.OnSurfaceVariant;
      V = e2.h_2.k(size2);
      W = S;
      X = e2.h_2.k(size2);
   }
}
