/*
 * Display pair for a puzzle type: a drawable resource and a name.
 */
package caltetra.com.coinparty.bean;

import androidx.annotation.DrawableRes;

public class PuzzleShowBean {
    public @DrawableRes int res;
    public String name;
}
