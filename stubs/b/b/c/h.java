/* Stand-in for AppCompatActivity under its obfuscated name: hands on to the support library. */
package b.b.c;

import android.support.v7.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
