// Stand-in for the country picker's Country (not served here): countries from the JDK's locales, calling codes from libphonenumber.
package com.sahooz.library.countrypicker;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

public class Country {
    private static final List<Country> ALL = new ArrayList<>();

    public final int id;
    /** The calling code without "+", e.g. "55". */
    public final String code;
    public final String name;
    /** The lower-case ISO 3166 alpha-3 code, e.g. "bra". */
    public final String io3;
    public final String sortKey;
    /** The flag drawable, 0 when the app has none. */
    public final int flag;

    public Country(int id, String code, String name, String io3, String sortKey, int flag) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.io3 = io3;
        this.sortKey = sortKey;
        this.flag = flag;
    }

    /** Fills the list (once) with every region that has a calling code, sorted by name. */
    public static void load(Context context) {
        // The list is built once per process: later calls return at once, even after a locale
        // change, until destroy clears it.
        if (!ALL.isEmpty()) return;
        PhoneNumberUtil phones = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : Locale.getISOCountries()) {
            int callingCode = phones.getCountryCodeForRegion(region);
            if (callingCode == 0) continue;
            Locale locale = new Locale("", region);
            String io3;
            try {
                io3 = locale.getISO3Country().toLowerCase(Locale.ROOT);
            } catch (MissingResourceException e) {
                continue;
            }
            String name = locale.getDisplayCountry();
            // The flag is looked up by io3 among the app's own drawables, so a region with no
            // matching drawable gets 0.
            int flag = context.getResources().getIdentifier("icon_counties_rectangle_" + io3, "drawable", context.getPackageName());
            countries.add(new Country(0, String.valueOf(callingCode), name, io3, name.toUpperCase(Locale.ROOT), flag));
        }
        countries.sort((a, b) -> a.sortKey.compareTo(b.sortKey));
        for (int i = 0; i < countries.size(); i++) {
            Country c = countries.get(i);
            ALL.add(new Country(i, c.code, c.name, c.io3, c.sortKey, c.flag));
        }
    }

    public static List<Country> getAll() {
        return ALL;
    }

    public static void destroy() {
        ALL.clear();
    }

    public String toJson() {
        try {
            return new JSONObject().put("id", id).put("code", code).put("name", name).put("io3", io3)
                    .put("sortKey", sortKey).put("flag", flag).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Country fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new Country(o.getInt("id"), o.getString("code"), o.getString("name"), o.getString("io3"),
                o.getString("sortKey"), o.getInt("flag"));
    }
}
