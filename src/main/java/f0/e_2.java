/*
 * Exposes c_2.OutlineVariant through a() and e2.h_2.k(1.0) through b(), both set once in the
 * static block of the shared instance a.
 */
package f0;

public final class e_2 {
   public static final e_2 a = new e_2();
   private static final c_2 b;
   private static final float c;

   private e_2() {
   }

   public final c_2 a() {
      return b;
   }

   public final float b() {
      return c;
   }

   static {
      b = c_2.OutlineVariant;
      c = e2.h_2.k((float) 1.0);
   }
}
