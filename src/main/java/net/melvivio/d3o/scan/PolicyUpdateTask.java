/*
 * Runnable that calls PolicySP.update on the stored policy on whichever thread runs it.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.sharedpreferences.PolicySP;

public class PolicyUpdateTask implements Runnable {
    public final PolicySP policy;

    public PolicyUpdateTask(PolicySP policy) {
        this.policy = policy;
    }

    @Override
    public void run() {
        PolicySP.update(policy);
    }
}
