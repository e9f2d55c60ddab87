/*
 * Holds a fixed set of user-interface label strings, one field per label, with one getter and one
 * setter for each. The class does no parsing or defaulting of its own, so every label is null
 * until its setter runs, and each getter returns exactly the last value set. It implements
 * CatalogItemData, so a set of labels can be passed wherever that type is expected.
 */
package app.model2;

public class MessageStrings implements CatalogItemData
{
    /**
     * Every label field starts null, and none is given fallback text here.
     */
    private String headerLabel;
    
    private String subheaderLabel;
    
    private String cancelLabel;
    
    private String submitLabel;
    
    private String editLabel;
    
    private String nextLabel;
    
    private String previousLabel;
    
    private String finishLabel;
    
    private String saveLabel;
    
    private String deleteLabel;
    
    private String closeLabel;
    
    private String retryLabel;
    
    private String okLabel;
    
    private String yesLabel;
    
    private String noLabel;
    
    private String titleLabel;
    
    private String messageLabel;
    
    private String errorLabel;
    
    private String warningLabel;
    
    private String infoLabel;
    
    private String hintLabel;
    
    private String emptyLabel;
    
    private String loadingLabel;
    
    /**
     * Each setter stores the value as given, and null or empty strings are accepted without
     * checks.
     */
    public void setTitleLabel(String titleLabel)
    {
        this.titleLabel = titleLabel;
    }
    
    public void setOkLabel(String okLabel)
    {
        this.okLabel = okLabel;
    }
    
    public void setYesLabel(String yesLabel)
    {
        this.yesLabel = yesLabel;
    }
    
    public void setMessageLabel(String messageLabel)
    {
        this.messageLabel = messageLabel;
    }
    
    public void setNoLabel(String noLabel)
    {
        this.noLabel = noLabel;
    }
    
    public void setInfoLabel(String infoLabel)
    {
        this.infoLabel = infoLabel;
    }
    
    public void setEditLabel(String editLabel)
    {
        this.editLabel = editLabel;
    }
    
    public void setEmptyLabel(String emptyLabel)
    {
        this.emptyLabel = emptyLabel;
    }
    
    public void setDeleteLabel(String deleteLabel)
    {
        this.deleteLabel = deleteLabel;
    }
    
    public void setCancelLabel(String cancelLabel)
    {
        this.cancelLabel = cancelLabel;
    }
    
    public void setSubmitLabel(String submitLabel)
    {
        this.submitLabel = submitLabel;
    }
    
    public void setHeaderLabel(String headerLabel)
    {
        this.headerLabel = headerLabel;
    }
    
    public void setSubheaderLabel(String subheaderLabel)
    {
        this.subheaderLabel = subheaderLabel;
    }
    
    public void setFinishLabel(String finishLabel)
    {
        this.finishLabel = finishLabel;
    }
    
    public void setLoadingLabel(String loadingLabel)
    {
        this.loadingLabel = loadingLabel;
    }
    
    public void setNextLabel(String nextLabel)
    {
        this.nextLabel = nextLabel;
    }
    
    public void setCloseLabel(String closeLabel)
    {
        this.closeLabel = closeLabel;
    }
    
    public void setSaveLabel(String saveLabel)
    {
        this.saveLabel = saveLabel;
    }
    
    public void setHintLabel(String hintLabel)
    {
        this.hintLabel = hintLabel;
    }
    
    public void setPreviousLabel(String previousLabel)
    {
        this.previousLabel = previousLabel;
    }
    
    /**
     * The getters and setters are not grouped in pairs: each of the twenty-three fields has
     * exactly one of each, spread through the class.
     */
    public String getErrorLabel()
    {
        return errorLabel;
    }
    
    public String getWarningLabel()
    {
        return warningLabel;
    }
    
    public String getRetryLabel()
    {
        return retryLabel;
    }
    
    public String getTitleLabel()
    {
        return titleLabel;
    }
    
    public String getOkLabel()
    {
        return okLabel;
    }
    
    public String getYesLabel()
    {
        return yesLabel;
    }
    
    public String getMessageLabel()
    {
        return messageLabel;  
    }
    
    public String getNoLabel()
    {
        return noLabel;
    }
    
    public String getInfoLabel()
    {
        return infoLabel;
    }
    
    public String getEditLabel()
    {
        return editLabel;
    }
    
    public String getEmptyLabel()
    {
        return emptyLabel;
    }
    
    public String getDeleteLabel()
    {
        return deleteLabel;
    }
    
    public String getCancelLabel()
    {
        return cancelLabel;
    }
    
    public String getSubmitLabel()
    {
        return submitLabel;
    }
    
    public String getHeaderLabel()
    {
        return headerLabel;
    }
    
    public String getSubheaderLabel()
    {
        return subheaderLabel;
    }
    
    public String getFinishLabel()
    {
        return finishLabel;
    }
    
    public String getLoadingLabel()
    {
        return loadingLabel;
    }
    
    public String getNextLabel()
    {
        return nextLabel;
    }
    
    public String getCloseLabel()
    {
        return closeLabel;
    }
    
    public String getSaveLabel()
    {
        return saveLabel;
    }
    
    public String getHintLabel()
    {
        return hintLabel;
    }
    
    public String getPreviousLabel()
    {
        return previousLabel;
    }
    
    /**
     * The setters for errorLabel, warningLabel and retryLabel sit at the end of the class but
     * behave like the others, storing the reference as given.
     */
    public void setErrorLabel(String errorLabel)
    {
        this.errorLabel = errorLabel;
        
    }
    
    public void setWarningLabel(String warningLabel)
    {
        this.warningLabel = warningLabel;
        
    }
    
    public void setRetryLabel(String retryLabel)
    {
        this.retryLabel = retryLabel;
        
    }
    
}
