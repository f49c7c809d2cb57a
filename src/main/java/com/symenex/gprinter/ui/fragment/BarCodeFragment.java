package com.symenex.gprinter.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.symenex.gprinter.ui.DisplayBarCodeActivity;

/**
 * Barcode page of the barcode screen: picking a symbology opens the barcode editor with its
 * "barCodeType" (EAN8 0, EAN13 1, UPCA 2, ITF 3, CODE39 4, CODE128 5).
 */
public class BarCodeFragment extends Fragment implements AdapterView.OnItemClickListener {

    static final String[] NAMES = {"EAN8", "EAN13", "UPC-A", "ITF14", "CODE39", "CODE128"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openEditor(this, position);
    }

    static void openEditor(Fragment fragment, int barCodeType) {
        Intent intent = new Intent(fragment.getActivity(), DisplayBarCodeActivity.class);
        intent.putExtra("barCodeType", barCodeType);
        fragment.startActivity(intent);
    }
}
