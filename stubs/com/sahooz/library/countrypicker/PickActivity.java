// Stand-in for the country picker's PickActivity (not served here): lists the countries and returns the chosen one.
package com.sahooz.library.countrypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Returns RESULT_OK with the chosen Country as JSON in the "country" extra. */
public class PickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Country.load(this);
        List<Country> countries = new ArrayList<>(Country.getAll());
        List<String> rows = new ArrayList<>();
        for (Country c : countries) rows.add(c.name + "  +" + c.code);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
            finish();
        });
        setContentView(list);
    }
}
