/*
 * Holds a label and a value in public fields; the action view passed to the constructor is not
 * stored.
 */
package unnamed;

import cn.zhui.client3783507.view.ActionView;

public final class ActionTextPair {
    
    public ActionTextPair(ActionView actionView, String label, String value) {
        this.label = label;
        this.value = value;
    };

    public String label;
    public String value;
    
}
