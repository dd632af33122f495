/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.db;

import com.bladelogic.om.infra.mfw.util.BlException;

/** A unit of work on one object; a failure inside comes out as a BlException. */
public abstract class TransactionalOperation {
    private final Object workObject;

    public TransactionalOperation(Object workObject) { this.workObject = workObject; }

    public Object getWorkObject() { return workObject; }

    protected abstract void doDBOperation() throws BlException, DBException;

    public void execute(TransactionType type) throws BlException {
        try {
            doDBOperation();
        } catch (RuntimeException e) {
            throw new BlException(e);
        }
    }
}
