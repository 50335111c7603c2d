// Stand-in for the Branch deep-link SDK: a session error.
package io.branch.referral;

public class BranchError {

    public final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
