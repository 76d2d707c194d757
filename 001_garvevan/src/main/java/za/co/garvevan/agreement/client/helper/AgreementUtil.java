/*
 * Static helpers that turn agreement references found through an AgreementManagerAbstractInterface
 * into full value objects. Each method first asks the manager for a batch of references matching
 * its criteria. It then calls the manager once per reference to load the agreement or request, and
 * returns the results as a typed array in the manager's order. No state is kept between calls: the
 * caller supplies the manager and the ApplicationContext, and that context goes unchanged to every
 * manager call.
 */
package za.co.garvevan.agreement.client.helper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.FinderChainedException;

public class AgreementUtil {
    /**
     * Loads every agreement whose reference matches the given component kinds and request kinds;
     * an empty reference array yields an empty result array.
     */
    public static AgreementVO[] findAgreementsByProductKindAndRequestKind(
            AgreementManagerAbstractInterface agreementManager,
            ApplicationContext appContext,
            int[] componentKinds,
            int[] requestKinds)
            throws ProductNotFoundException,
            SpecNotFoundException,
            RemoteException,
            OnlyActualNotFoundException {
        AgreementObjectReference[] references =
                agreementManager.findAgreementReferencesByProductKindAndRequestKind(appContext, componentKinds, requestKinds);
        // Sized to the reference count, since exactly one agreement is added per reference.
        List list = new ArrayList(references.length);
        for (int i = 0; i < references.length; i++) {
            // One getAgreement call per reference. If any call throws, the exception propagates
            // and the agreements already loaded are discarded.
            list.add(agreementManager.getAgreement(appContext, references[i]));
        }
        // toArray with a presized AgreementVO array returns an array of that runtime type, which
        // the cast needs; a plain Object[] would fail the cast.
        return (AgreementVO[]) ((AgreementVO[]) list.toArray(new AgreementVO[list.size()]));
    }

    /**
     * Loads the full RequestVO for each raised request of the given kind, keeping the order of the
     * manager's list.
     */
    public static RequestVO[] getRaisedRequestsOfKind(AgreementManagerAbstractInterface agreementManager,
                                                      ApplicationContext appContext,
                                                      RequestKindEnumeration requestKind)
            throws SpecNotFoundException,
            SpecificationViolationException,
            OnlyActualNotFoundException,
            RemoteException {
        ArrayList requestObjectRefs = new ArrayList();
        // The manager's result is cast to ArrayList, so it must return that concrete type, or a
        // ClassCastException is thrown before any request is loaded.
        requestObjectRefs = (ArrayList) agreementManager.getRaisedRequests(appContext, requestKind);
        Iterator iterator = requestObjectRefs.iterator();
        List list = new ArrayList(requestObjectRefs.size());
        while (iterator.hasNext()) {
            AgreementObjectReference objRef = (AgreementObjectReference) iterator.next();
            // Each element must be an AgreementObjectReference for this cast to succeed;
            // getRequest is then called once per reference.
            list.add(agreementManager.getRequest(appContext, objRef));
        }
        return (RequestVO[]) ((RequestVO[]) list.toArray(new RequestVO[list.size()]));
    }

    /**
     * Same two-step pattern for agreements matched by property kinds and values. Both arrays are
     * handed to the manager as given, so any pairing between them is left to it.
     */
    public static AgreementVO[] findAgreementsByPropertyKindAndValue(AgreementManagerAbstractInterface agreementManager,
                                                                     ApplicationContext appContext,
                                                                     PropertyKindEnumeration[] propertyKinds,
                                                                     Object[] values) throws PropertyKindSpecificationViolationException,
            SpecNotFoundException,
            FinderChainedException,
            SystemException,
            OnlyActualNotFoundException,
            RemoteException {
        ArrayList agreementObjectRefs = new ArrayList();
        // As in getRaisedRequestsOfKind, the returned list must be an ArrayList for this cast.
        agreementObjectRefs = (ArrayList) agreementManager.findAgreementReferencesByPropertyKindAndValue(appContext,
                propertyKinds,
                values);
        Iterator iterator = agreementObjectRefs.iterator();
        List list = new ArrayList(agreementObjectRefs.size());
        while (iterator.hasNext()) {
            AgreementObjectReference objRef = (AgreementObjectReference) iterator.next();
            // A failure here ends the loop and propagates, so a partial array is never returned.
            list.add(agreementManager.getAgreement(appContext, objRef));
        }
        return (AgreementVO[]) ((AgreementVO[]) list.toArray(new AgreementVO[list.size()]));
    }
}
