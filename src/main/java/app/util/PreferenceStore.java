/*
 * Lazily created single store over the private "Better_Font" SharedPreferences. Callers stage
 * string pairs in pendingValues and write them all at once with save(). getString reads only
 * committed values, not staged ones.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {

  public static PreferenceStore instance;

  public SharedPreferences prefs;
  public HashMap<String,String> pendingValues = new HashMap<>();

  public PreferenceStore(Context context) {
    this.prefs = context.getSharedPreferences("Better_Font", Context.MODE_PRIVATE);
  }

  public static PreferenceStore getInstance(Context context) {
    // The first Context passed decides the instance; later calls return it and ignore their
    // argument.
    if (instance == null) {
      instance = new PreferenceStore(context);
    }
    return instance;
  }

  public String getString(String key, String defVal) {
    return this.prefs.getString(key, defVal);
  }

  public void save() {
    SharedPreferences.Editor editor = this.prefs.edit();
    for (Map.Entry<String, String> entry : this.pendingValues.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      editor.putString(key, value);
      System.out.println("put="+key+","+value);
    }
    if (editor.commit()) {
      System.out.println(" editor.commit()  true ");
      // Staged values are cleared only after a successful commit, so a failed commit keeps them
      // for the next save.
      this.pendingValues.clear();
    } else {
      System.out.println(" editor.commit()  false ");
    }
  }

}
