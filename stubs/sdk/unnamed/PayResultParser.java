// Stand-in for the pay SDK's result signature check: no pay SDK is rebuilt here.
package unnamed;

public class PayResultParser {
    public PayResultParser(String result) {
    }

    /** 1 when the signature check fails; the stand-in signs nothing, so it never fails. */
    public int parse(String key) {
        return 0;
    }
}
