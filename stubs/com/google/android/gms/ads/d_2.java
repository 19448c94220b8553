// Stand-in for the Play services AdRequest and its builder: carries nothing.
package com.google.android.gms.ads;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
