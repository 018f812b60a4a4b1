/*
 * Shows one ListView of sort names and sends each tap both to the adapter, to mark the selected
 * row, and to the parent fragment.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;

public class ListViewFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_listview, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter is created with the fragment's context each time init runs, replacing any
        // earlier one.
        SortNameAdapter adapter = new SortNameAdapter(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is updated before the parent is notified. getParentFragment is cast
                // to CustomSortFragment, so this fragment must be nested inside one, and it
                // receives the tapped row position.
                adapter.changeSelected(position);
                ((CustomSortFragment) getParentFragment()).selectSort(position);
            }
        });
    }
}
