/*
 * Binds and releases the address row holder's three TextViews: the address text, the delete button
 * and the set-default label. inject finds each by id in the source and fails if one is absent;
 * reset clears all three references.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AddressListAdapter$ViewHolder$$ViewInjector {
  public AddressListAdapter$ViewHolder$$ViewInjector() {
  }

  public static void inject(ButterKnife.Finder finder, AddressListAdapter.ViewHolder target, Object source) {
    View view = finder.findRequiredView(source,R.id.address,"field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source,R.id.delBtn,"field 'mDelBtn'");
    target.mDelBtn = (TextView) view;
    view = finder.findRequiredView(source,R.id.modleaddress,"field 'mmodleaddress'");
    target.mmodleaddress = (TextView) view;
  }

  public static void reset(AddressListAdapter.ViewHolder target) {
    target.mAddress = null;
    target.mDelBtn = null;
    target.mmodleaddress = null;
  }
}
