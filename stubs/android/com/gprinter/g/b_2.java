/*
 * Stand-in for com.gprinter.g.b_2 of the Gprinter Android SDK (obfuscated, not served by any
 * registry): saves the port parameters of printers.
 * Stored in the shared preferences "gprinter_port_<name>".
 */
package com.gprinter.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.gprinter.d.i;

public class b_2 {
    private final Context context;
    private final SparseArray<i> params = new SparseArray<>();
    private String name = "default";

    public b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Name of the parameter set. */
    public void a(String name) {
        this.name = name;
    }

    /** Parameters of printer id. */
    public void a(int id, i param) {
        params.put(id, param);
    }

    /** Writes the parameters. */
    public void a() {
        SharedPreferences.Editor editor = context.getSharedPreferences("gprinter_port_" + name, Context.MODE_PRIVATE).edit();
        for (int n = 0; n < params.size(); n++) {
            int id = params.keyAt(n);
            i param = params.valueAt(n);
            editor.putInt(id + ".type", param.d())
                    .putString(id + ".bluetooth", param.a())
                    .putString(id + ".usb", param.b())
                    .putString(id + ".ip", param.c())
                    .putInt(id + ".port", param.e())
                    .putBoolean(id + ".opened", param.f());
        }
        editor.apply();
    }
}
