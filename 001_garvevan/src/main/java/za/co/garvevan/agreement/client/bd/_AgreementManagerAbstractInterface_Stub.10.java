package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerAbstractInterface. Each method sends the call
 * through the ORB when the target is remote, or calls the servant directly with copied arguments
 * when it is in the same process.
 */
public class _AgreementManagerAbstractInterface_Stub
    extends Stub
    implements AgreementManagerAbstractInterface, Remote {
  // lazily resolved class objects of the marshalled types
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  /**
   * Each of these fields is null until its first use, is then filled from the type name, and is
   * reused by later calls.
   */
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
  static Class class$java$lang$String;
  static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
  static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
  static Class class$java$util$Collection;
  static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
  static Class array$Ljava$lang$Object;
  static Class class$java$sql$Date;
  static Class class$java$lang$Long;
  static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
  static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

  // methods
  public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement
      (ApplicationContext applicationContext,
       RequestKindEnumeration requestKindEnumeration,
       ProductKindEnumeration productKindEnumeration,
       PropertyKindEnumeration[] propertyKindEnumerationArray,
       Object[] objectArray, java.sql.Date date1, java.sql.Date date2,
       java.sql.Date date3, java.sql.Date date4, java.sql.Date date5,
       java.sql.Date date6, AgreementObjectReference agreementObjectReference,
       Long long1, RestrictionEnumeration restrictionEnumeration) throws
      za.co.garvevan.agreement.common.exceptions.
      SpecNotFoundException, java.rmi.
      RemoteException {
    // Util.isLocal chooses between marshalling over the ORB and calling the servant in this
    // process. Both branches give the caller the same contract.
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          // The operation name carries the full parameter signature, because overloaded methods
          // are told apart only by this string. Arrays appear as boxedRMI sequences. It must match
          // the server's name exactly, or the call will not be dispatched. The true flag asks for
          // a reply.
          org.omg.CORBA.portable.OutputStream out = _request(
              "findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              applicationContext,
              class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
              (class$za$co$liberty$common$domain$ApplicationContext =
               class$(
              "za.co.garvevan.common.domain.ApplicationContext")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              requestKindEnumeration,
              class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$RequestKindEnumeration :
              (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              productKindEnumeration,
              class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$ProductKindEnumeration :
              (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              cast_array(propertyKindEnumerationArray),
              array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ?
              array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration :
              (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration =
               class$(
              "[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(cast_array(
              objectArray), array$Ljava$lang$Object != null ? array$Ljava$lang$Object :
              (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date1,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date2,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date3,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date4,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date5,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(date6,
              class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date =
              class$("java.sql.Date")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              agreementObjectReference,
              class$za$co$liberty$agreement$common$AgreementObjectReference != null ?
              class$za$co$liberty$agreement$common$AgreementObjectReference :
              (class$za$co$liberty$agreement$common$AgreementObjectReference =
               class$(
              "za.co.garvevan.agreement.common.AgreementObjectReference")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(long1,
              class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long =
              class$("java.lang.Long")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              restrictionEnumeration,
              class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ?
              class$za$co$liberty$agreement$common$enums$RestrictionEnumeration :
              (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration =
               class$(
              "za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
          in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
          // The reply body holds one value, read as a Collection.
          return (Collection) in.read_value(class$java$util$Collection != null ?
                                            class$java$util$Collection :
                                            (class$java$util$Collection =
                                             class$("java.util.Collection")));
        }
        catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
          // A user exception reply starts with its repository id. Under the Java-to-IDL naming
          // rule, a name ending in Exception is shortened to Ex. The ids compared below follow
          // that rule, not the Java class names.
          String id = in.read_string();
          // Only this id is declared for this method, so it is the only one turned back into a
          // typed exception.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                in.read_value(
                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
          }
          // Any id not declared by this method reaches the caller as UnexpectedException, with the
          // id as the message.
          throw new UnexpectedException(id);
        }
        catch (org.omg.CORBA.portable.RemarshalException re) {
          // A RemarshalException asks for the whole request to be sent again. The method calls
          // itself with the original arguments, so every value is written afresh. There is no
          // limit on how many times this can repeat.
          return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
              applicationContext, requestKindEnumeration,
              productKindEnumeration,
              propertyKindEnumerationArray, objectArray, date1, date2, date3, date4,
              date5, date6, agreementObjectReference, long1, restrictionEnumeration);
        }
        finally {
          // This runs on every path, including the retry. In is still null if the failure happened
          // before _invoke returned, and the reply is released in that case too.
          _releaseReply(in);
        }
      }
      catch (org.omg.CORBA.SystemException ex) {
        // CORBA system exceptions leave this method only as RemoteException types, which matches
        // the throws clause.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      // This is the in-process path. The servant is obtained for this operation and the interface
      // type, so no marshalling takes place.
      org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
          "findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration",
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ?
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
          (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface =
           class$(
          "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      // A null servant means the local call cannot be made. The recursive call checks Util.isLocal
      // again and may take the remote path instead.
      if (so == null) {
        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
            applicationContext, requestKindEnumeration,
            productKindEnumeration,
            propertyKindEnumerationArray, objectArray, date1, date2, date3, date4,
            date5, date6, agreementObjectReference, long1, restrictionEnumeration);
      }
      // The finally block below must pair every successful _servant_preinvoke with
      // _servant_postinvoke, whether the call returns or throws.
      try {
        Object result = null;
        try {
          // copy all parameters to avoid any modification by the servant
          Object[] copies = Util.copyObjects(
              new Object[] {
              applicationContext, requestKindEnumeration,
              productKindEnumeration,
              propertyKindEnumerationArray, objectArray,
              date1, date2,
              date3, date4, date5, date6,
              agreementObjectReference,
              long1, restrictionEnumeration}, _orb());
          // Indexes follow the order of the array built above, from 0 to 13. Adding or moving a
          // parameter means changing both lists together.
          applicationContext = (ApplicationContext) copies[0];
          requestKindEnumeration = (RequestKindEnumeration) copies[1];
          productKindEnumeration = (ProductKindEnumeration) copies[2];
          propertyKindEnumerationArray = (PropertyKindEnumeration[]) copies[3];
          objectArray = (Object[]) copies[4];
          date1 = (java.sql.Date) copies[5];
          date2 = (java.sql.Date) copies[6];
          date3 = (java.sql.Date) copies[7];
          date4 = (java.sql.Date) copies[8];
          date5 = (java.sql.Date) copies[9];
          date6 = (java.sql.Date) copies[10];
          agreementObjectReference = (AgreementObjectReference) copies[11];
          long1 = (Long) copies[12];
          restrictionEnumeration = (RestrictionEnumeration) copies[13];
          result = ( (AgreementManagerAbstractInterface) so.servant).
              findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
                  applicationContext,
                  requestKindEnumeration,
                  productKindEnumeration,
                  propertyKindEnumerationArray,
                  objectArray,
                  date1, date2,
                  date3,
                  date4,
                  date5,
                  date6,
                  agreementObjectReference,
                  long1,
                  restrictionEnumeration);
          // The result is copied so that the caller and the servant never share mutable state.
          // This gives the same value semantics as a remote call.
          return (Collection) Util.copyObject(result, _orb());
        }
        catch (Throwable ex) {
          // The thrown object is copied for the same reason as the result. Only
          // SpecNotFoundException is rethrown as itself. Any other exception is wrapped by
          // Util.wrapException.
          Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
          if (exCopy instanceof SpecNotFoundException) {
            throw (SpecNotFoundException) exCopy;
          }
          throw Util.wrapException(exCopy);
        }
      }
      finally {
        _servant_postinvoke(so);
      }
    }
  }

  /**
   * Same structure as above, for a call with two string arguments. It declares three checked
   * application exceptions.
   */
  public AgreementVO getAgreement(ApplicationContext applicationContext,
                                  String string1, String string2) throws
      OnlyActualNotFoundException, ProductNotFoundException,
      SpecificationViolationException,
      java.rmi.RemoteException {
    if (!Util.isLocal(this)) {
      try {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          // The String parameters are named CORBA_WStringValue in the signature, because strings
          // travel as boxed wide-string values.
          org.omg.CORBA.portable.OutputStream out = _request(
              "getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue", true);
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(
              applicationContext,
              class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
              (class$za$co$liberty$common$domain$ApplicationContext =
               class$(
              "za.co.garvevan.common.domain.ApplicationContext")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(string1,
              class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String =
              class$("java.lang.String")));
          ( (org.omg.CORBA_2_3.portable.OutputStream) out).write_value(string2,
              class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String =
              class$("java.lang.String")));
          in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
          // The reply body is read as one AgreementVO value.
          return (AgreementVO) in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ?
                                             class$za$co$liberty$agreement$client$vo$AgreementVO :
                                             (class$za$co$liberty$agreement$client$vo$AgreementVO = class$(
              "za.co.garvevan.agreement.client.vo.AgreementVO")));
        }
        catch (org.omg.CORBA.portable.ApplicationException ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
          // The repository id is read first. It decides which of the three declared exceptions, if
          // any, is read next.
          String id = in.read_string();
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
                in.read_value(
                class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
          }
          // The ids are checked one after another. The first match is read from the stream and
          // thrown.
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.
                ProductNotFoundException) in.read_value(
                class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ?
                class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException :
                (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
          }
          if (id.equals(
              "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
            throw (
                za.co.garvevan.agreement.common.exceptions.
                SpecificationViolationException) in.read_value(
                class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ?
                class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
                (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                 class$(
                "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
          }
          // The id matched none of the three declared exceptions.
          throw new UnexpectedException(id);
        }
        catch (org.omg.CORBA.portable.RemarshalException re) {
          // The request is sent again with the same three arguments. As above, there is no limit
          // on retries.
          return getAgreement(applicationContext, string1, string2);
        }
        finally {
          // Releases the reply stream, even when in is still null.
          _releaseReply(in);
        }
      }
      catch (org.omg.CORBA.SystemException ex) {
        // Maps CORBA system exceptions to RemoteException types.
        throw Util.mapSystemException(ex);
      }
    }
    else {
      org.omg.CORBA.portable.ServantObject so = _servant_preinvoke(
          "getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue",
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ?
          class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
          (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface =
           class$(
          "za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      // No local servant is available, so the method calls itself again and routes through
      // Util.isLocal once more.
      if (so == null) {
        return getAgreement(applicationContext, string1, string2);
      }
      // _servant_postinvoke in the finally block must run after every successful
      // _servant_preinvoke.
      try {
        Object result = null;
        try {
          // copy all parameters to avoid any modification by the servant
          Object[] copies = Util.copyObjects(
              new Object[] {
              applicationContext, string1, string2}, _orb());
          // The order matches the array passed to copyObjects: context, then the first string,
          // then the second string.
          applicationContext = (ApplicationContext) copies[0];
          string1 = (String) copies[1];
          string2 = (String) copies[2];
          result = ( (AgreementManagerAbstractInterface) so.servant).
              getAgreement(applicationContext,
                           string1,
                           string2);
          // The returned AgreementVO is a copy, so changes made by the caller do not reach the
          // servant.
          return (AgreementVO) Util.copyObject(result, _orb());
        }
        catch (Throwable ex) {
          // The exception is copied before it is tested. The instanceof checks below therefore
          // look at the copy, not the servant's object.
          Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
          // Each declared exception is rethrown with its own type, in the same order as in the
          // remote branch.
          if (exCopy instanceof OnlyActualNotFoundException) {
            throw (OnlyActualNotFoundException) exCopy;
          }
          if (exCopy instanceof ProductNotFoundException) {
            throw (ProductNotFoundException) exCopy;
          }
          if (exCopy instanceof SpecificationViolationException) {
            throw (SpecificationViolationException) exCopy;
          }
          // Exceptions that are not declared, including runtime exceptions and errors, are wrapped
          // by Util.wrapException before they reach the caller.
          throw Util.wrapException(exCopy);
        }
      }
      finally {
        // Always frees the servant obtained for this call.
        _servant_postinvoke(so);
      }
    }
  }

}
