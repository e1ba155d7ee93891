/*
 * Wraps android.util.Log and puts "BUS---->" in front of every tag. Each method logs only when
 * debug is set; since debug is a constant true, every call reaches the system log.
 */
package com.velralio.android.base.log;

public class Log {

  /**
   * Compile-time constant. Setting it to false turns every method into a no-op.
   */
  public static final boolean debug = true;
  private static final String TAG = "BUS---->";

  public static void e(String tag, String msg) {
    if (debug) {
      android.util.Log.e(TAG + tag, msg);
    }
  }
  
  public static void e(String tag, String msg, Throwable tr) {
    if (debug) {
      android.util.Log.e(TAG + tag, msg, tr);
    }
  }

  public static void w(String tag, String msg) {
    if (debug) {
      android.util.Log.w(TAG + tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (debug) {
      android.util.Log.i(TAG + tag, msg);
    }
  }

  public static void v(String tag, String msg) {
    if (debug) {
      android.util.Log.v(TAG + tag, msg);
    }
  }

  public static void d(String tag, String msg) {
    if (debug) {
      android.util.Log.d(TAG + tag, msg);
    }
  }
  
  public static void print(Object obj){
    if(debug){
      // A null object is logged as the text "null" instead of throwing. Here the prefix alone is
      // the tag.
      if(obj == null){
        android.util.Log.i(TAG, "null");
      }else{
        android.util.Log.i(TAG, obj.toString());
      }
    }
  }
  
  public static void printE(Object obj){
    if(debug){
      if(obj == null){
        android.util.Log.e(TAG, "null");
      }else{
        android.util.Log.e(TAG, obj.toString());
      }
    }
  }
}
