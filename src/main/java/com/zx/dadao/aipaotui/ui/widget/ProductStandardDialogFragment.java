/*
 * A list dialog of a product's specs. newInstance stores the specs in the arguments. onCreateView
 * turns them into a list of their names, so row i stands for spec i. A tap reports only that index
 * and then dismisses the dialog, so the caller maps the index back to its own list.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.entity.Standard;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a product's specs. A pick is reported by position to the target fragment when it
 * implements the listener, else to the activity, and closes the dialog.
 */
public class ProductStandardDialogFragment extends DialogFragment {

    public interface OnStandardSelectedListener {
        void onStandardItemClick(int position);
    }

    /**
     * Always create the dialog through this, since onCreateView reads the "stanList" argument that
     * only this method sets.
     */
    public static ProductStandardDialogFragment newInstance(List<Standard> stanList) {
        ProductStandardDialogFragment dialog = new ProductStandardDialogFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable list
        // type.
        args.putSerializable("stanList", new ArrayList<Standard>(stanList));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This drops the dialog's title area; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_standard_dialog, container, false);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        List<Standard> stanList = (List<Standard>) getArguments().getSerializable("stanList");
        // The names keep the order of stanList, so the clicked position is also the index into the
        // caller's spec list.
        List<String> names = new ArrayList<String>();
        for (Standard standard : stanList) {
            names.add(standard.getStanName());
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.product_standard_dialog_item, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnStandardSelectedListener listener;
                if (getTargetFragment() instanceof OnStandardSelectedListener) {
                    listener = (OnStandardSelectedListener) getTargetFragment();
                } else {
                    // The cast throws ClassCastException if neither the target fragment nor the
                    // host activity implements the listener.
                    listener = (OnStandardSelectedListener) getActivity();
                }
                listener.onStandardItemClick(position);
                dismiss();
            }
        });
        return view;
    }
}
