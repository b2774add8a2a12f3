package app.photo;

public abstract class DecoderL
{
    // XORs the characters from the end, alternating between two keys
    public static String decode(Object obj) {
        char[] arr = ((String) obj).toCharArray();
        int b = arr.length;
        int i = b - 1;
        while (i >= 0) {
            arr[i] = (char) (arr[i] ^ 34);
            if (i - 1 < 0) {
                break;
            }
            arr[i - 1] = (char) (arr[i - 1] ^ 16);
            i -= 2;
        }
        return new String(arr);
    }
}
