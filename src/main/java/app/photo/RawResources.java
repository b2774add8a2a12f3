/*
 * Reads a raw resource as text, and provides a two-key character decoder.
 */
package app.photo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class RawResources
{
    public static String readRawText(Context context, int resId)
    {
        InputStream inputStream = context.getResources().openRawResource(resId);

        InputStreamReader inputreader = new
                InputStreamReader(inputStream);
        String line;
        StringBuilder text = new StringBuilder();

        // try-with-resources closes the reader and, through it, the resource stream.
        try (BufferedReader buffreader = new BufferedReader(inputreader))
        {
            while(( line = buffreader.readLine()) != null )
            {
                // readLine strips line terminators and a newline is appended after each line, so
                // CRLF input comes back with LF and a non-empty result always ends with a newline.
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e)
        {
            // On a read error the caller gets null, not partial text.
            return null;
        }

        return text.toString();
    }



    // XORs the characters from the end, alternating between two keys
    public static String decode(Object obj) {
        char[] arr = ((String) obj).toCharArray();
        int b = arr.length;
        int i = b - 1;
        while (i >= 0) {
            arr[i] = (char) (arr[i] ^ 125);
            if (i - 1 < 0) {
                break;
            }
            arr[i - 1] = (char) (arr[i - 1] ^ 83);
            i -= 2;
        }
        return new String(arr);
    }

}
