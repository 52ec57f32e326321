/*
 * Binds a notice screen's check box, web view and confirm button through AndroidAnnotations hooks
 * and builds launchers for it, with every call routed through one keyed dispatcher. Each
 * overridden lifecycle or view method passes a fixed selector and an argument array to
 * dispatchNotice, which reduces the selector by a runtime key and switches on the result. The
 * creation case installs this instance's notifier around injectBundle and super.onCreate, then
 * sets the notice layout. The content-view cases fire that notifier, and the binding case looks up
 * the views, attaches listeners and fills the notice.
 */
package com.ixdedor.ohpoint.common.notice;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixdedor.ohpoint.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import helpers.BCNoticeActivityBuilder;
import helpers.BCNoticeCheckChangeListener;
import helpers.BCNoticeClickListener;
import helpers.KeyProvider;

public final class BCNoticeActivity_
  extends BCNoticeActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listeners registered while the creation case has it installed; firing it after a
   * layout is set triggers view binding.
   */
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public static BCNoticeActivityBuilder createFromContext(Context context)
  {
    return (BCNoticeActivityBuilder)dispatchStatic(202459, new Object[] { context });
  }
  
  public static BCNoticeActivityBuilder createFromFragment(Fragment fragment)
  {
    return (BCNoticeActivityBuilder)dispatchStatic(322543, new Object[] { fragment });
  }
  
  public static BCNoticeActivityBuilder createFromSupportFragment(androidx.fragment.app.Fragment fragment)
  {
    return (BCNoticeActivityBuilder)dispatchStatic(281373, new Object[] { fragment });
  }
  
  // The selector is reduced by a runtime key before it picks a case
  private Object dispatchNotice(int selector, Object... args)
  {
    // The modulus depends on KeyProvider.key() at run time, so the case a selector reaches is
    // settled only by that key; dispatchStatic reduces the same way.
    int code = selector % (0x15CF88F3 ^ KeyProvider.key());
    Object result = null;
    switch (code)
    {
    default: 
      // Unmatched codes reach the superclass dispatcher as the reduced code, not the original
      // selector.
      return super.dispatch(code, args);
    case 28: 
      Bundle initBundle = (Bundle)args[0];
      // Registers with whichever notifier is installed now, so this instance receives the later
      // view-changed event.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      break;
    case 32: 
      Bundle bundle = (Bundle)args[0];
      // The old notifier is saved so that registrations during injectBundle and super.onCreate go
      // to this instance's notifier and the global one can be put back.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      injectBundle(bundle);
      super.onCreate(bundle);
      // Restoring before the layout is set leaves the global notifier as it was, while this
      // instance's notifier keeps its registrations.
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Uses this class's setContentView override, so setting the layout also fires the notifier.
      setContentView(R.layout.activity_bc_notice);
      break;
    case 33: 
      super.setContentView(((Integer)args[0]).intValue());
      // Firing only after the layout is attached lets the binding lookups find the views instead
      // of getting null.
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 34: 
      super.setContentView((View)args[0]);
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 35: 
      super.setContentView((View)args[0], (ViewGroup.LayoutParams)args[1]);
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 1694: 
      // Serves internalFindViewById; null comes back when the id is absent from the current
      // layout.
      result = findViewById(((Integer)args[0]).intValue());
      break;
    case 2421: 
      HasViews views = (HasViews)args[0];
      this.checkBoxLayout = ((LinearLayout)views.internalFindViewById(R.id.ll_checkBox));
      this.checkBox = ((CheckBox)views.internalFindViewById(R.id.checkBox));
      this.noticeWebView = ((WebView)views.internalFindViewById(R.id.wv_notice_area));
      this.confirmButton = ((Button)views.internalFindViewById(R.id.btn_notice_ok));
      // Lookups return null for ids missing from the layout, so each listener is attached only
      // when its view exists.
      if (this.confirmButton != null) {
        this.confirmButton.setOnClickListener(new BCNoticeClickListener(this));
      }
      if (this.checkBox != null) {
        this.checkBox.setOnCheckedChangeListener(new BCNoticeCheckChangeListener(this));
      }
      // Runs after all four view fields are assigned, and any of them may be null.
      populateNotice();
    }
    return result;
  }
  
  private void injectBundle(Bundle bundle)
  {
    // Sends the creation bundle through the dispatcher ahead of super.onCreate.
    dispatchNotice(168147, new Object[] { bundle });
  }
  
  public static Object dispatchStatic(int selector, Object... args)
  {
    // Stays null for unmatched codes, so the create methods can return a null builder.
    Object result = null;
    int code = selector % (0x15CF88F3 ^ KeyProvider.key());
    switch (code)
    {
    default: 
      break;
    case 31: 
      androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment)args[0];
      result = new BCNoticeActivityBuilder(supportFragment);
      break;
    case 30: 
      Context context = (Context)args[0];
      result = new BCNoticeActivityBuilder(context);
      break;
    case 29: 
      Fragment fragment = (Fragment)args[0];
      result = new BCNoticeActivityBuilder(fragment);
    }
    return result;
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return (T)dispatchNotice(200692, new Object[] { Integer.valueOf(id) });
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    dispatchNotice(212754, new Object[] { bundle });
  }
  
  @Override
  public void onViewChanged(HasViews views)
  {
    dispatchNotice(40162, new Object[] { views });
  }
  
  @Override
  public Object dispatch(int selector, Object... args)
  {
    return dispatchNotice(selector, args);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    dispatchNotice(3464, new Object[] { Integer.valueOf(layoutResId) });
  }
  
  @Override
  public void setContentView(View view)
  {
    dispatchNotice(247066, new Object[] { view });
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    dispatchNotice(154430, new Object[] { view, params });
  }
}
