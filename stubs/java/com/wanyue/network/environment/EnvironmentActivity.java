// Stand-in for EnvironmentActivity of the unpublished com.wanyue network module: the page that switches NetworkApi between the formal and the test URL.
package com.wanyue.network.environment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wanyue.network.base.NetworkApi;

public class EnvironmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new String[]{"formal", "test"}));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(NetworkApi.mIsFormal == 1 ? 0 : 1, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            NetworkApi.mIsFormal = position == 0 ? 1 : 0;
            finish();
        });
        setContentView(list);
    }
}
