/*
 * Holds one process-wide counter instance whose host is repointed to the latest context passed to
 * getInstance, and provides a two-key character decoder. tryConsume reports whether the count is
 * positive and decrements it in either case. The init, onStart and onStop hooks have empty bodies.
 */
package app.photo;

import android.content.Context;

public class CounterSingleton {
    private static CounterSingleton instance;
    ActivityCallback host;
    private int count = 0;

    private CounterSingleton(Context context) {
        host = (ActivityCallback) context;
        init();
    }

    public static CounterSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new CounterSingleton(context);
        }
        // Runs on every call, not only on first creation, so host always refers to the most recent
        // caller.
        instance.host = (ActivityCallback) context;
        return instance;
    }

    public void init() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * With count 0 this returns false and leaves count at -1, and with count 2 it returns true and
     * leaves 1.
     */
    public boolean tryConsume() {
        boolean result = false;
        if (count > 0) {
            result = true;
        }
        count--;
        return result;
    }

    // XORs the characters from the end, alternating between two keys
    public static String decode(Object obj) {
        // Key parity is counted from the last index. For length 3, indices 2 and 0 get 13 and
        // index 1 gets 24. Running the method twice returns the input, since XOR undoes itself.
        char[] arr = ((String) obj).toCharArray();
        int b = arr.length;
        int i = b - 1;
        while (i >= 0) {
            arr[i] = (char) (arr[i] ^ 13);
            if (i - 1 < 0) {
                break;
            }
            arr[i - 1] = (char) (arr[i - 1] ^ 24);
            i -= 2;
        }
        return new String(arr);
    }
}
