/*
 * Agreement type value object that takes all its state and behaviour from TypeVO and adds none.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.common.domain.TypeVO;

public class AgreementTypeVOImpl extends TypeVO implements AgreementTypeVO {

}
