/*
 * Shows the contact page by inflating contact_fragment; passing false lets the fragment manager,
 * not the inflater, attach the view to container.
 */
package com.altenex.mobilesummer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altenex.mobilesummer.R;

public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.contact_fragment, container, false);
    }
}
