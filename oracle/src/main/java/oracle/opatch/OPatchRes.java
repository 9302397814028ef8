/*
 * Keyed texts that OLogger looks up and fills in; placeholders pick arguments by index, so
 * OUI-67021 shows its second argument, the exit code, before its first.
 */
package oracle.opatch;

import java.util.ListResourceBundle;

/**
 * Messages of OLogger. Texts are MessageFormat patterns.
 */
public class OPatchRes extends ListResourceBundle {

    static final Object[][] contents = {
        {"OUI-67021", "The script failed with exit code {1}. Its error output:\n{0}"},
        {"OUI-67034", "The call to {0} failed: {1}"},
        {"OUI-67102", "Ran the command \"{0}\", exit code {2}. Its output:\n{1}"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
