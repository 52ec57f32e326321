/*
 * Connects a listener to an add-on engine. The four run methods hand package data or a Context,
 * together with a fixed JNI class name and decoded strings, to the engine and return its boolean
 * result. The engine is built with this manager as its callback, and its connection and
 * initialization results go unchanged to the listener.
 */
package net.melvivio.droidx3.addon;

import android.content.Context;

import net.melvivio.d3o.ao.AddOnEngineImpl;
import net.melvivio.d3o.ao.StringDecoder;
import net.melvivio.d3o.ao.AddOnCallback;
import net.melvivio.d3o.ao.AddOnEngine;

public class DroidXAddOnManager
  implements AddOnCallback
{
  private AddOnEngine droidXAddOn;
  private DroidXAddOnListener listener;
  
  public DroidXAddOnManager(DroidXAddOnListener listener)
  {
    this.listener = listener;
    // Built after the listener is stored, with this manager as the callback, so the engine's
    // results come back through the two post methods.
    this.droidXAddOn = new AddOnEngineImpl(this);
  }
  
  public boolean addPackageData(String packageData)
  {
    return this.droidXAddOn.runWithPackage(packageData, "net.melvivio.droidx3.addon.DroidXAddOnJNI", StringDecoder.decode(""), "");
  }
  
  public boolean excludePackageData(String packageData)
  {
    return this.droidXAddOn.runWithPackage(packageData, "net.melvivio.droidx3.addon.DroidXAddOnJNI", StringDecoder.decode(""), "");
  }
  
  public boolean initialize(Context context)
  {
    return this.droidXAddOn.runWithContext(context, "net.melvivio.droidx3.addon.DroidXAddOnJNI", StringDecoder.decode(""), StringDecoder.decode(""));
  }
  
  @Override
  public void postCheckedConnection(String result)
  {
    // There is no null check, so a null listener given to the constructor fails here once the
    // engine reports.
    this.listener.onCheckedConnection(result);
  }
  
  @Override
  public void postInitialize(int status)
  {
    this.listener.onCompleteInit(status);
  }
  
  public boolean runRemoteCheck(Context context)
  {
    return this.droidXAddOn.runWithContext(context, "net.melvivio.droidx3.addon.DroidXAddOnJNI", StringDecoder.decode(""), StringDecoder.decode(""));
  }
}
